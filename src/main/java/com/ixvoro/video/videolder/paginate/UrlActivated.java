/*
 * Empty class with no fields or methods, usable only as a type.
 */
package com.ixvoro.video.videolder.paginate;

public class UrlActivated {
}
