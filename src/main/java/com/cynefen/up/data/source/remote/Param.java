/*
 * Empty argument handed to ParamsBuilder.param callbacks, which return the pair to add.
 */
package com.cynefen.up.data.source.remote;

public final class Param {
}
