package com.galdenex.dl.bossapp.utils;

import java.io.IOException;

/**
 * Report the end of the content stream.
 */
public
class CEStreamExhausted extends IOException {

}
