/*
 * Declares an empty class whose instances hold no data beyond the type.
 */
package com.welvano.Model;

public class HaveNewHongBaoEvent {
}
