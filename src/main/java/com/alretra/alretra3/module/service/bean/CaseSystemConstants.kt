/*
 * CaseSystemCameraActivity treats every value other than SELECT_PHOTO as TAKE_PHOTO.
 */
package com.alretra.alretra3.module.service.bean

/**
 * "type" extra of CaseSystemCameraActivity.
 */
object CaseSystemConstants {
    const val TAKE_PHOTO = 1
    const val SELECT_PHOTO = 2
}
