/*
 * Subclasses FileProvider without overriding anything, so all behavior is inherited unchanged.
 */
package com.galdenex.dl.bossapp.view;

import android.support.v4.content.FileProvider;

public class DemoFileProvider extends FileProvider {
}
