/*
 * Empty final class; it declares nothing beyond what Object provides.
 */
package com.cynefen.up.network2;

public final class RetrofitHelper {

}
