/*
 * Carries no fields or methods, so an instance conveys meaning only through its type.
 */
package com.welvano.Model;

public class ChangeBaseUrlEvent {
}
