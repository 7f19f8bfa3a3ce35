package com.bravaren.uni;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide's annotation processor uses this AppGlideModule subclass to generate the app's Glide API.
 */
public final class GlideModuleImpl extends AppGlideModule {}
