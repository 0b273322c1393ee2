/*
 * Loads images into Android ImageViews with Glide, pairing each static helper with a fixed mix of
 * placeholder, error drawable, scaling, disk caching and shape transformation. Most display
 * helpers throw IllegalArgumentException for a null ImageView and bind the request to the
 * application context; loadImageRadius and showConnerPicture return quietly instead. A few helpers
 * resize the view from the decoded bitmap's dimensions before showing it. The synchronous loaders
 * block on Glide futures and return null on failure. saveImgToLocal fetches a bitmap through an
 * RxJava stream and hands it to saveBitmap, which writes a JPEG only when external storage is
 * mounted.
 */
package com.briverel.hubsanlib.commonutils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.baseapp.BaseApplication;
import com.briverel.hubsanlib.commonutils.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

/**
 * Glide工具类
 */
public class ImageLoaderUtils {

    /**
     * Fills the view with centerCrop and uses the default photo background as both placeholder and
     * error drawable. In Glide 4, dontAnimate also stops GIFs from animating, so an animated
     * source shows a still frame. DiskCacheStrategy.ALL keeps both the fetched data and the
     * cropped result.
     */
    public static void displayCenterCrop(ImageView iv, String imagePath) {
        // A null view fails here, before any request is built. The path is not checked; Glide
        // treats a null path as a failed load and shows the error drawable.
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        // The application context ties the request to the app's lifetime rather than to an
        // Activity or Fragment, so the load is not paused or cancelled when a screen stops.
        Glide.with(BaseApplication.getAppContext())
                .load(imagePath)
                .placeholder(R.drawable.alretra_photo_bg)// 占位符也可以自己写一个GIF的drawable
                .error(R.drawable.alretra_photo_bg)
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    /**
     * Same crop, but the caller's drawable serves as both placeholder and error. This form omits
     * dontAnimate, so animated GIFs keep playing.
     */
    public static void displayCenterCrop(ImageView iv, String imagePath, int src) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(imagePath)
                .placeholder(src)// 占位符也可以自己写一个GIF的drawable
                .error(src)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    /**
     * fitCenter scales the whole image to fit inside the view while keeping its aspect ratio,
     * which can leave empty bands on two sides.
     */
    public static void displayFitCenter(ImageView iv, String imagePath) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(imagePath)
                .placeholder(R.drawable.alretra_photo_bg)// 占位符也可以自己写一个GIF的drawable
                .error(R.drawable.alretra_photo_bg)
                .dontAnimate()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    /**
     * Same fit as the two-argument form, with the caller's drawable as placeholder and error.
     */
    public static void displayFitCenter(ImageView iv, String imagePath, int src) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(imagePath)
                .placeholder(src)// 占位符也可以自己写一个GIF的drawable
                .error(src)
                .dontAnimate()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    /**
     * Uri overload of the previous method; Glide resolves the Uri model through its own Uri
     * loaders.
     */
    public static void displayFitCenter(ImageView iv, Uri imagePath, int src) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(imagePath)
                .placeholder(src)// 占位符也可以自己写一个GIF的drawable
                .error(src)
                .dontAnimate()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    /**
     * centerInside only shrinks images that are larger than the view; smaller ones keep their
     * size, whereas fitCenter would also enlarge them.
     */
    public static void displayCenterInside(ImageView iv, String imagePath) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(imagePath)
                .placeholder(R.drawable.alretra_photo_bg)// 占位符也可以自己写一个GIF的drawable
                .error(R.drawable.alretra_photo_bg)
                .dontAnimate()
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    /**
     * No scaling transformation is set here; autoClone only makes later option changes on this
     * builder apply to a copy. When no transformation is given, Glide picks one from the
     * ImageView's scaleType as it loads into it.
     */
    public static void displayAutoClone(ImageView iv, String imagePath) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(imagePath)
                .placeholder(R.drawable.alretra_photo_bg)// 占位符也可以自己写一个GIF的drawable
                .error(R.drawable.alretra_photo_bg)
                .dontAnimate()
                .autoClone()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    /**
     * circleCrop center-crops to a square and then masks it to a circle, leaving the corners
     * transparent.
     */
    public static void displayCircleCrop(ImageView iv, String imagePath) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(imagePath)
                .placeholder(R.drawable.alretra_photo_bg)// 占位符也可以自己写一个GIF的drawable
                .error(R.drawable.alretra_photo_bg)
                .dontAnimate()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    /**
     * Leaves out dontAnimate, so GIFs animate. With no disk strategy, Glide's default caching
     * applies, and scaling follows the view's scaleType.
     */
    public static void displayAsGif(ImageView iv, String imagePath) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(imagePath)
                .placeholder(R.drawable.alretra_photo_bg)// 占位符也可以自己写一个GIF的drawable
                .error(R.drawable.alretra_photo_bg)
                .into(iv);
    }

    /**
     * The only transformation is a CornerTransform built with the application context and 20f.
     * resorce is both placeholder and error drawable.
     */
    public static void displayConner(ImageView iv, String imagePath, int resorce) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(imagePath)
                .placeholder(resorce)// 占位符也可以自己写一个GIF的drawable
                .error(resorce)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CornerTransform(BaseApplication.getAppContext(),20f))
                .into(iv);
    }

    /**
     * Loads a drawable resource id. The same id is also the placeholder and the error drawable, so
     * the view shows that resource while loading and on failure.
     */
    public static void displayCenterCrop(ImageView iv, int idpath) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(idpath)
                .placeholder(idpath)// 占位符也可以自己写一个GIF的drawable
                .error(idpath)
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    /**
     * Only the error drawable comes from the caller; the placeholder is the default photo
     * background.
     */
    public static void displayError(ImageView iv, String imagePath, int errorId) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(imagePath)
                .placeholder(R.drawable.alretra_photo_bg)// 占位符也可以自己写一个GIF的drawable
                .error(errorId)
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    /**
     * No transformation, so the ImageView's scaleType decides the scaling.
     */
    public static void displayFitError(ImageView iv, String imagePath, int errorId) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(imagePath)
                .placeholder(R.drawable.alretra_photo_bg)// 占位符也可以自己写一个GIF的drawable
                .error(errorId)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    /**
     * @param iv
     * @param imagePath 网址
     * @param errorId
     */
    public static void displayRoundError(ImageView iv, String imagePath, int errorId) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        // RoundCornerTransform(15) is the only transformation, with the default placeholder and
        // the caller's error drawable.
        Glide.with(BaseApplication.getAppContext())
                .load(imagePath)
                .placeholder(R.drawable.alretra_photo_bg)// 占位符也可以自己写一个GIF的drawable
                .error(errorId)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundCornerTransform(15))
                .into(iv);
    }

    /**
     * @param iv
     * @param imagePath 网址
     * @param errorId
     */
    public static void displayPlace(ImageView iv, String imagePath, int errorId) {
        // Here errorId is used as the placeholder, and a failed load falls back to the default
        // photo background.
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(imagePath)
                .placeholder(errorId)// 占位符也可以自己写一个GIF的drawable
                .error(R.drawable.alretra_photo_bg)
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    /**
     * Both drawables come from the caller: errorId while loading, idResId on failure, with
     * centerCrop.
     */
    public static void displayPE(ImageView iv, String imagePath, int errorId, int idResId) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(imagePath)
                .placeholder(errorId)// 占位符也可以自己写一个GIF的drawable
                .error(idResId)
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    /**
     * Same drawables as displayPE, but without centerCrop, so scaling follows the view's
     * scaleType.
     */
    public static void displayFitPE(ImageView iv, String imagePath, int errorId, int idResId) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(imagePath)
                .placeholder(errorId)// 占位符也可以自己写一个GIF的drawable
                .error(idResId)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    /**
     * No placeholder or error drawable is set. Glide clears the view when the load starts, so it
     * stays empty while loading and after a failure.
     */
    public static void displayFitPE(ImageView iv, String imagePath) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(imagePath)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    /**
     * The not-logged-in avatar drawable is both placeholder and error, and
     * GlideCircleTransformation shapes the result. skipMemoryCache(false) keeps the memory cache
     * in use.
     */
    public static void displayCircle(ImageView iv, String imagePath) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(imagePath)
                .placeholder(R.drawable.image_head_is_not_login)// 占位符也可以自己写一个GIF的drawable
                .error(R.drawable.image_head_is_not_login)
                .dontAnimate()
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransformation(BaseApplication.getAppContext()))
                .into(iv);
    }

    /**
     * The resource id is the image, the placeholder and the error drawable all at once.
     */
    public static void displayCircle(ImageView iv, int imagePath) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(imagePath)
                .placeholder(imagePath)// 占位符也可以自己写一个GIF的drawable
                .error(imagePath)
                .dontAnimate()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransformation(BaseApplication.getAppContext()))
                .into(iv);
    }

    /**
     * The default avatar shows while loading, and the caller's errorId shows on failure.
     */
    public static void displayCircle(ImageView iv, String imagePath, int errorId) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(imagePath)
                .placeholder(R.drawable.image_head_is_not_login)// 占位符也可以自己写一个GIF的drawable
                .error(errorId)
                .dontAnimate()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransformation(BaseApplication.getAppContext()))
                .into(iv);
    }

    /**
     * Caller-chosen placeholder and error, with centerCrop requested ahead of the circle
     * transformation.
     */
    public static void displayCircle(ImageView iv, String imagePath, int aphathResId, int idResId) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(imagePath)
                .placeholder(aphathResId)// 占位符也可以自己写一个GIF的drawable
                .error(idResId)
                .dontAnimate()
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransformation(BaseApplication.getAppContext()))
                .into(iv);
    }

    /**
     * Same drawables as the four-argument displayCircle, without centerCrop. The order of
     * transform and diskCacheStrategy in the chain does not change the request.
     */
    public static void displayCircles(ImageView iv, String imagePath, int aphathResId, int idResId) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(imagePath)
                .placeholder(aphathResId)// 占位符也可以自己写一个GIF的drawable
                .error(idResId)
                .dontAnimate()
                .transform(new GlideCircleTransformation(BaseApplication.getAppContext()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    /**
     * asBitmap decodes even a GIF as one static bitmap. PREFER_ARGB_8888 asks for a format with an
     * alpha channel, so areas the circle transformation leaves transparent stay transparent.
     */
    public static void displayBitmap(ImageView iv, String imagePath, int resId) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .asBitmap()
                .load(imagePath)
                .placeholder(resId)
                .error(resId)
                .dontAnimate()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.ALL) //全部缓存
                .transform(new GlideCircleTransformation(BaseApplication.getAppContext()))
                .into(iv);
    }

    /**
     * Glide.with uses the application context, while GlideBlurTransformation receives mContext. No
     * disk strategy is set, so Glide's default applies; blurres shows while loading and res on
     * failure.
     */
    public static void displayBlur(Context mContext, ImageView iv, String imagePath, int blurres, int res) {
        if (iv == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(imagePath)
                .placeholder(blurres)// 占位符也可以自己写一个GIF的drawable
                .error(res)
                .dontAnimate()
                .transform(new GlideBlurTransformation(mContext,10,10))
                .into(iv);
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param imageView 图片控件
     * @param imagePath 图片路径
     */
    public static void disPlayMetris(Context context, ImageView imageView, String imagePath) {
        DownloadImage downloadImage = null;
        // Each call builds a new PNG file name from the current time inside FileUtil's picture
        // directory and hands that file to DownloadImage.
        File file = FileUtil.saveFile(FileUtil.getPicDir(context), "glideDownload_" + System.currentTimeMillis() + ".png");
        // DownloadImage gets the URL, context, target file, two zeros and this callback. It runs
        // on the thread started below.
        downloadImage = new DownloadImage(imagePath, context, file, 0, 0, new DownloadImage.ImagedownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(Bitmap bitmap) {
                // The view's height is set so that the bitmap, stretched to the view's current
                // width, keeps its aspect ratio.
                int width = bitmap.getWidth(); // 得到图片的宽，高
                int height = bitmap.getHeight();
                int maxPx = imageView.getWidth();
                // The 0.1 factors cancel, so scale is view width divided by bitmap width. Example:
                // a 1080 px wide view and a 540x300 bitmap give scale 2.0 and heightNew 600. A
                // view not yet measured has width 0, which gives height 0.
                float scale = (float) (maxPx * 0.1) / (float) (width * 0.1);
                int heightNew = (int) (height * scale);
                // Only the height changes; the existing params object is reused, so the width rule
                // and parent-specific fields stay as they were.
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.height = heightNew;
                imageView.setLayoutParams(params);
                imageView.setImageBitmap(bitmap);
            }

            // A failed download leaves the view untouched.
            @Override
            public void onDownLoadFailed() {
            }
        });
        // Each call starts its own plain Thread, with no pool and no handle kept for cancellation.
        new Thread(downloadImage).start();
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param imageView 图片控件
     * @param imagePath 图片路径
     */
    public static void disPlayMetrisChat(Context context, ImageView imageView, String imagePath) {
        // Same download flow as disPlayMetris, but the view is sized to the bitmap, with the width
        // capped at the dp134 dimension.
        DownloadImage downloadImage = null;
        File file = FileUtil.saveFile(FileUtil.getPicDir(context), "glideDownload_" + System.currentTimeMillis() + ".png");
        downloadImage = new DownloadImage(imagePath, context, file, 0, 0, new DownloadImage.ImagedownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(Bitmap bitmap) {
                int width = bitmap.getWidth(); // 得到图片的宽，高
                int height = bitmap.getHeight();
                // The limit is R.dimen.dp134 in pixels, truncated to int. Example: if it resolves
                // to 400 px, an 800x600 bitmap gives height 600*400/800 = 300 and width 400.
                // Multiplying before dividing keeps integer precision; narrower bitmaps keep their
                // natural pixel size.
                if (width >= (int) context.getResources().getDimension(R.dimen.dp134)) {
                    height = height * (int) context.getResources().getDimension(R.dimen.dp134) / width;
                    width = (int) context.getResources().getDimension(R.dimen.dp134);
                }
                // Fresh LinearLayout params replace the view's old ones, so margins or weight set
                // earlier are dropped. The copy made on the next line carries the same width and
                // height.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                layoutParams = new LinearLayout.LayoutParams(layoutParams);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onDownLoadFailed() {
            }
        });
        new Thread(downloadImage).start();


    }

    /**
     * 加载图片
     *
     * @param imageView 图片控件
     * @param imagePath 图片路径
     */
    public static void disPlayBabyDevolop(ImageView imageView, String imagePath) {
        // Same capping as the chat variant, done through Glide with the dp307 limit. This method
        // does not check the view for null.
        Glide.with(BaseApplication.getAppContext())
                .asBitmap()
                .load(imagePath)
                .into(new ViewTarget<ImageView, Bitmap>(imageView) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        int width = resource.getWidth(); // 得到图片的宽，高
                        int height = resource.getHeight();
                        // Example: if dp307 resolves to 920 px, a 1840x1000 bitmap becomes
                        // 920x500; a 600x400 bitmap is shown at 600x400.
                        if (width >= (int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.dp307)) {
                            height = height * (int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.dp307) / width;
                            width = (int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.dp307);
                        }
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                        layoutParams = new LinearLayout.LayoutParams(layoutParams);
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageBitmap(resource);
                    }
                });


    }

    /**
     * Blocks the caller until Glide delivers a square bitmap whose side is dimenRes in pixels,
     * truncated, with centerCrop filling it. A failed load or an interrupt returns null.
     */
    public static Bitmap loadImageSimpleBitmap(String url, int dimenRes) {
        try {
            //同步加载要放在子线程
            FutureTarget<Bitmap> target = Glide.with(BaseApplication.getAppContext())
                    .asBitmap()
                    .load(url)
                    .centerCrop()
                    .submit((int) BaseApplication.getAppContext().getResources().getDimension(dimenRes), (int) BaseApplication.getAppContext().getResources().getDimension(dimenRes));
            // Glide's future throws IllegalArgumentException if get() runs on the main thread
            // before the load is done.
            return target.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * asFile downloads the source into Glide's disk cache and returns the cached File. submit()
     * gets no size because none is needed. The call blocks and returns null on failure or
     * interrupt, with the same main-thread restriction as loadImageSimpleBitmap.
     */
    public static File loadImageSizeBitmap(String url) {
        FutureTarget<File> simpleTarget = Glide.with(BaseApplication.getAppContext())
                .asFile()
                .load(url)
                .submit();
        try {
            return simpleTarget.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;


    }

    public static void loadImageRadius(Context context, final ImageView imageView, String url, int id, int blurRedId) {
        // A null context or view makes this a silent no-op instead of an exception.
        if (context == null || imageView == null)
            return;
        // TextUtils.isEmpty is true for both null and "".
        boolean empty = TextUtils.isEmpty(url);
        // Any exception thrown while building or starting either request is dropped, for example
        // Glide's IllegalArgumentException for a destroyed Activity context.
        try {
            if (empty) {
                // With no URL, the blurRedId resource itself is loaded and rounded, so the view
                // ends with a rounded fallback image.
                Glide.with(context)
                        .load(blurRedId)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new GlideRoundTransformation(context,id))
                        .into(imageView);
            }
            else {
                // With a URL, blurRedId is only the placeholder. Glide does not run
                // transformations on placeholders, so it shows unrounded until the image arrives.
                Glide.with(context)
                        .load(url)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new GlideRoundTransformation(context,id))
                        .placeholder(blurRedId)
                        .into(imageView);
            }
        } catch (Exception e) {

        }
    }


    /**
     * 通过URL的方式加载图片
     * 采用url加载网络图片
     * @param context
     * @param imageView
     * @param imageUrl
     * @param radius 圆角值
     */
    public static void showConnerPicture(Context context, ImageView imageView, String imageUrl, int radius) {
        // A null view returns quietly; the context is passed to Glide unchecked.
        if (imageView == null) {
            return;
        }

        // bitmapTransform builds options whose only transformation is
        // CenterCropRoundCornerTransform. DiskCacheStrategy.AUTOMATIC lets Glide choose what to
        // cache per source, unlike the ALL used elsewhere.
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(radius));
        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .placeholder(R.drawable.alretra_photo_bg)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.drawable.alretra_photo_bg)
                .into(imageView);
    }

    /**
     * Same as the four-argument form, with res as both placeholder and error.
     */
    public static void showConnerPicture(Context context, ImageView imageView, String imageUrl,int radius,int res) {
        if (imageView == null) {
            return;
        }

        RequestOptions options = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(radius));
        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .placeholder(res)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(res)
                .into(imageView);
    }


    public static void saveImgToLocal(Context context, final String imgUrl, final String srcPath) {
        // Glide asserts this runs on the main thread. Clearing the whole app's memory cache means
        // this load is not served from a bitmap already held in memory, and other views reload
        // theirs.
        Glide.get(context).clearMemory();
        // subscribeOn moves this lambda to an io thread, where it starts a Glide load into a
        // CustomTarget. Without a size, CustomTarget asks for the original dimensions.
        Observable.create((ObservableEmitter<Bitmap> emitter) -> Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .into(new CustomTarget<Bitmap>() {
                    // Emits the bitmap once and completes. onLoadFailed is not overridden, so a
                    // failed load emits nothing, the stream never ends and no file is written.
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        emitter.onNext(resource);
                        emitter.onComplete();
                    }

                    // This target keeps no reference to the bitmap, so there is nothing to
                    // release.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                })
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    // The handle is kept from onSubscribe so that the terminal callbacks can
                    // dispose it.
                    Disposable disposa = null;
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposa = disposable;
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // Because of observeOn(mainThread), the JPEG compression and file write
                        // run on the main thread.
                        saveBitmap(bitmap, srcPath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Disposes once on termination and clears the handle, so a second terminal
                        // call finds null and does nothing.
                        if (disposa != null && !disposa.isDisposed()) {
                            disposa.dispose();
                            disposa = null;
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (disposa != null && !disposa.isDisposed()) {
                            disposa.dispose();
                            disposa = null;
                        }
                    }
                });
    }

    /**
     * Writes the bitmap to path as a JPEG; callers get no result to tell success from failure.
     */
    public static void saveBitmap(Bitmap bm, String path) {
        // Nothing is written unless primary external storage is mounted, even when path points
        // elsewhere.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Any IOException from creating the file or writing it is swallowed.
            try {
                File f = new File(path);
                // A new path gets its parent directories and an empty file first. An existing file
                // is overwritten from the start by the output stream.
                if (!f.exists()) {
                    f.getParentFile().mkdirs();
                    f.createNewFile();
                }
                FileOutputStream out = new FileOutputStream(f);
                // Always JPEG at quality 100, whatever extension path has. JPEG has no alpha
                // channel, so transparent pixels are not preserved.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (IOException ignored) {
            }
        }
    }

}
