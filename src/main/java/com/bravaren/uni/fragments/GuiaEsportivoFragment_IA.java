/*
 * Final class whose only member is a private static string array.
 */
package com.bravaren.uni.fragments;

public final class GuiaEsportivoFragment_IA {

    private static String[] guiaStrings;

}
