/*
 * Declares an empty class with no fields or methods, so an instance carries no data.
 */
package com.galdenex.dl.bossapp.bean;

public class ValidCodeBean {
}
