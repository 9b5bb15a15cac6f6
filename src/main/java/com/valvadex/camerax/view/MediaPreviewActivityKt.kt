/*
 * Intent extra keys under which MediaPreviewActivity reads its media list and start index.
 */
@file:JvmName("MediaPreviewActivityKt")

package com.valvadex.camerax.view

const val MEDIA_PREVIEW_PATH = "media_preview_path"
const val MEDIA_PREVIEW_POS = "media_preview_pos"
