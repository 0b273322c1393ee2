package com.alretra.alretra3.module.cutvideo.bean

/**
 * One row of the gallery type popup.
 */
class SelectTypeBean(val type: SelectType, val name: String)
