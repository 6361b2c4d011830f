package com.cyrebex.android.utiles.helper;

import androidx.core.content.FileProvider;

/**
 * The type Generic file provider.
 */
public class GenericFileProvider extends FileProvider {
}
