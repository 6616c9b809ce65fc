/*
 * Final class with no members; it carries neither state nor behaviour.
 */
package com.cynefen.up.network2;

public final class NetworkErrors {

}
