package com.bravaren.uni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * HomeActivity with the stand-in string table. It cannot be built: a field initialiser parses the
 * hidden string STRINGS[2] as a colour (HomeActivity.java:157), and the token is no colour. So
 * onCreate, its licence check (validarChaveAPI, which the panel refuses) and everything behind it
 * (iniciarInterface, fetchAndDisplayDynamicMessage, the update scheduler) are never reached, not
 * even by reflection, since every one of them needs an instance. This pins that stop; with the
 * real string table it fails and is to be replaced by the start of Home.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        StandIns.up();
    }

    @Test
    public void homeStopsBeingBuiltAtTheHiddenHighlightColour() {
        Intent fromLogin = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> Robolectric.buildActivity(HomeActivity.class, fromLogin));
        assertEquals("Unknown color", e.getMessage());
        StackTraceElement where = Arrays.stream(e.getStackTrace())
                .filter(f -> f.getClassName().equals(HomeActivity.class.getName())).findFirst().get();
        assertEquals("<init>", where.getMethodName());
    }
}
