/*
 * Holds the mod ID and the registry name strings shared across the mod, such as the chord block
 * and the chord tuner.
 */
package moe.tallazo.expressionblock;

public final class Constants
{
    public static final String MODID = "expressionblock";

    public static final String CHORD = "chord";

    public static final String PROGRAMMABLE_NOTE_BLOCK = "programmable_note_block";

    public static final String CHORD_BLOCK = "chord_block";

    public static final String CHORD_TUNER = "chord_tuner";
}
