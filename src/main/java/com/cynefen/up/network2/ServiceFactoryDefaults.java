/*
 * Final class with an empty body and no declared members.
 */
package com.cynefen.up.network2;

public final class ServiceFactoryDefaults {}
