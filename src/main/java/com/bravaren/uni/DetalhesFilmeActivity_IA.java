package com.bravaren.uni;

/**
 * Has no methods; the static table is never assigned here, so it stays null.
 */
public final class DetalhesFilmeActivity_IA {
    private static String[] strings;
}
