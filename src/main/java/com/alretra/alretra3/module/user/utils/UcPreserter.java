/*
 * Assembles user-center requests. The mall and forum lookups only load parameters into the
 * application's shared HttpThread and send nothing. A caller must then run doPost, and off the
 * main thread, since it blocks. The login, password and mall-entry methods return finished form
 * strings that carry the secret, the API version and a fixed android device field.
 */
package com.alretra.alretra3.module.user.utils;

import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.alretraDrone.hutils.ResponseTip;
import com.alretra.alretra3.module.user.bean.Config;
import com.alretra.alretra3.module.user.bean.GsonBean;
import com.alretra.alretra3.module.user.bean.ThreeBean;
import com.alretra.alretra3.module.user.bean.UserBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户中心参数组装：查询商城/论坛地址的请求交给 HttpThread，网页登录的表单以字符串返回
 */
public class UcPreserter {

    private AlretraDroneApplication app() {
        return AlretraDroneApplication.Companion.getInstance();
    }

    /**
     * The two lookups differ only in type; values go in raw because FormBody encodes them.
     */
    private void setUrlRequest(String type, String uId, String userName) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("uid", uId);
        params.put("username", userName);
        params.put("secret", new Secret().userSecret());
        params.put("apiversion", Config.user_apiversion);
        params.put("device", "android");
        // Replaces any request already stored on that shared instance.
        app().getHttpThread().setRequest(Config.ucenter_url, params);
    }

    //查询商城地址，结果经 HttpThread.doPost 回调
    public void getMallUrl(String uId, String userName) {
        setUrlRequest("mall", uId, userName);
    }

    //查询论坛地址，结果经 HttpThread.doPost 回调
    public void getForumUrl(String uId, String userName) {
        setUrlRequest("forum", uId, userName);
    }

    private String loginForm(String uId, String userName, String email, String url) {
        // Only username, email and url are URL-encoded, and uid is used as given. A null among
        // those three becomes an empty field, since rsaUrlEncode returns an empty string on
        // failure.
        return "secret=" + new Secret().userSecret() + "&apiversion=" + Config.user_apiversion + "&uid=" + uId
                + "&username=" + Rsa.rsaUrlEncode(userName) + "&email=" + Rsa.rsaUrlEncode(email)
                + "&url=" + Rsa.rsaUrlEncode(url) + "&device=android";
    }

    //商城登录表单
    public String getMallUrl(String uId, String userName, String email, String mallurl) {
        return loginForm(uId, userName, email, mallurl);
    }

    //论坛登录表单
    public String getForumUrl(String uId, String userName, String email, String forumurl) {
        return loginForm(uId, userName, email, forumurl);
    }

    //找回密码表单
    public String getForget(String email) {
        return "secret=" + new Secret().userSecret() + "&apiversion=" + Config.user_apiversion
                + "&email=" + Rsa.rsaUrlEncode(email) + "&device=android";
    }

    //结果码对应的提示文字
    public String processingInfo(UserBean bean, int code) {
        return ResponseTip.getErrorMsg(app(), code);
    }

    //直接进入商城的表单，type 为入口类型
    public String directAccessMallLink(int type) {
        GsonBean gsonBean = app().getGsonBean();
        ThreeBean threeBean = app().getThreeBean();
        // The stored uid is decrypted with the user-center key, re-encrypted with the mall and
        // forum key, then URL-encoded so the Base64 plus, slash and equals signs survive. Version
        // and lang go in raw.
        return "secret=" + new Secret().userSecret() + "&apiversion=" + gsonBean.getApiversion()
                + "&uid=" + Rsa.rsaUrlEncode(RsaMallForum.encryptByPublic(Rsa.decryptByPrivate(threeBean.getUid())))
                + "&username=" + Rsa.rsaUrlEncode(threeBean.getUsername()) + "&email=" + Rsa.rsaUrlEncode(threeBean.getEmail())
                + "&lang=" + gsonBean.getLang() + "&type=" + type + "&device=android";
    }
}
