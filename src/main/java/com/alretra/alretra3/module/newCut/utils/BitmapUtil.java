/*
 * Turns text into bitmaps. convertMessageToBitmap draws a DragRelaBean's print text onto a
 * transparent ARGB_8888 canvas in the bean's size and colour. It then writes the canvas as a PNG
 * to the given path and returns whether the write succeeded. textToBitmap renders a red-on-white
 * TextView through its drawing cache and rescales it to 20 pixels high.
 */
package com.alretra.alretra3.module.newCut.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alretra.alretra3.module.newCut.bean.DragRelaBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 跟图片加文字成new图的工具类
 */

public class BitmapUtil {

	private static final int TEXT_SIZE = 16;
	private static final int TEXT_COLOR = 0xFFFF0000;

	private static Bitmap textToBitmap(String gText,Context context) {
		Resources resources = context.getResources();
		float scale = resources.getDisplayMetrics().scaledDensity;

		TextView tv = new TextView(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		tv.setLayoutParams(layoutParams);
		tv.setText(gText);
		tv.setTextSize(scale * TEXT_SIZE);
		tv.setGravity(Gravity.CENTER_HORIZONTAL);
		tv.setDrawingCacheEnabled(true);
		tv.setTextColor(TEXT_COLOR);
		tv.setBackgroundColor(Color.WHITE);
		tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());

		tv.buildDrawingCache();
		Bitmap bitmap = tv.getDrawingCache();
		// Keeps the aspect ratio at a fixed height of 20: a 400x60 cache gives height 3 and width
		// 400/3 = 133, so the output is 133x20.
		int height = bitmap.getHeight() / 20;
		int weight = bitmap.getWidth() / height;
		Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, weight, 20, false);
		return newBitmap;
	}


	public static boolean convertMessageToBitmap(DragRelaBean mDragRelaBean, String printImagePath) {
		Bitmap emptyBmp;
		// A zero width or height falls back to 800x100, because createBitmap rejects zero
		// dimensions.
		if (mDragRelaBean.getWidth() == 0 || mDragRelaBean.getHeight() == 0) {
			// 创建一个空的Bitmap
			emptyBmp = Bitmap.createBitmap(800, 100, Bitmap.Config.ARGB_8888);
		} else {
			emptyBmp = Bitmap.createBitmap(mDragRelaBean.getWidth(), mDragRelaBean.getHeight(), Bitmap.Config.ARGB_8888);
		}

		// 初始化画布
		Canvas canvas = new Canvas(emptyBmp);
		canvas.drawColor(Color.TRANSPARENT);

		// 创建画笔
		Paint p = new Paint();

		// 字体大小
		int textSize = (int) mDragRelaBean.getTextSize();

		// 需要偏移的y的值
		int needChangePositionY = textSize -40;

		p.setTextSize(textSize);

		// 设置字体颜色
		int textColor = mDragRelaBean.getTextColor();
		p.setColor(textColor);

		// 需要偏移
		if (needChangePositionY > 0) {
			// 绘制文字
			canvas.drawText(mDragRelaBean.getPrint(), 0, needChangePositionY + 35, p);
		} else {
			// drawText's y is the baseline: sizes of 40 or less use baseline 35, while larger
			// sizes use textSize - 5 (60 gives 55), so taller glyphs stay inside the canvas.
			canvas.drawText(mDragRelaBean.getPrint(), 0, 35, p);
		}


		// 保存图片
		File file = new File(printImagePath);
		try {
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality value 10 does not change the output.
			emptyBmp.compress(Bitmap.CompressFormat.PNG, 10, out);
			out.flush();
			out.close();
			return true;
		} catch (IOException e) {
			// Any IOException, including a missing parent directory for the path, makes the method
			// return false.
			e.printStackTrace();
			return false;
		}
	}
}
