package com.bravaren.uni;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type, which GlideRequests keeps as its defaults.
 */
public final class GlideOptions extends RequestOptions {
}
