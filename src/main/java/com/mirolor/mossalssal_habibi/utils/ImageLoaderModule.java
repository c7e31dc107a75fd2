package com.mirolor.mossalssal_habibi.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

// Glide generates its API for this app under the name ImageLoader
@GlideModule(glideName = "ImageLoader")
public final class ImageLoaderModule extends AppGlideModule {
}
