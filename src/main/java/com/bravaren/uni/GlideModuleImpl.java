/*
 * Registers the app's Glide module, which enables Glide's generated app-level API.
 */
package com.bravaren.uni;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class GlideModuleImpl extends AppGlideModule {}
