/*
 * Declares an empty final class that has no fields or methods.
 */
package com.bravaren.uni;

/**
 * Being final, it cannot be subclassed, but the implicit public constructor still allows
 * instances.
 */
public final class LoginActivity_IA {
}
