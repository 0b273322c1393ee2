/*
 * A single-method callback from the gallery grid that receives the tapped item along with the
 * grid's mode.
 */
package com.alretra.alretra3.module.cutvideo.util;

import com.alretra.alretra3.module.cutvideo.db.VideoPhoto;

/**
 * Tap on a gallery item; isEdit tells whether the grid is in selection mode.
 */
public interface OnItemClickListener {
    void onItemClickListener(boolean isEdit, VideoPhoto videoPhoto);
}
