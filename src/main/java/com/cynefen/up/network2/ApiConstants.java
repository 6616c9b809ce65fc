/*
 * Final class that declares no fields, methods or constructors of its own.
 */
package com.cynefen.up.network2;

public final class ApiConstants {

}
