/*
 * Captures the generic type of a BaseResponseBean holding a list of ActionInfoBean, so Gson can
 * parse it.
 */
package com.alretra.alretra3.module.recordpath.ui

import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.alretra3.module.activation.bean.ActionInfoBean

class ActionEmailListType : TypeToken<BaseResponseBean<List<ActionInfoBean>>>() {
}
