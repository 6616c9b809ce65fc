/*
 * Final class that declares nothing, so it holds no state.
 */
package com.cynefen.up.network2;

public final class ServiceRegistry {

}
