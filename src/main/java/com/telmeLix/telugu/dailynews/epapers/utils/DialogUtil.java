/*
 * Empty class with no fields or methods, the target of DialogUtil_ViewBinding.
 */
package com.telmeLix.telugu.dailynews.epapers.utils;

public class DialogUtil {
}
