/*
 * Lists chord kinds, each a serialized name plus semitone offsets from a base note. next() steps
 * through declaration order and wraps, so DOMINANT_7 goes back to MAJOR.
 */
package moe.tallazo.expressionblock.block;

import net.minecraft.util.StringRepresentable;

public enum EChord implements StringRepresentable
{
    MAJOR("major", new Integer[]{0,4,7}),
    MINOR("minor", new Integer[]{0,3,7}),
    SUS2("sus2", new Integer[]{0,2,7}),
    SUS4("sus4", new Integer[]{0,5,7}),
    MAJOR_7("major7", new Integer[]{0,4,7,11}),
    MINOR_7("minor7", new Integer[]{0,3,7,10}),
    DOMINANT_7("dom7", new Integer[]{0,4,7,10});

    EChord(String name, Integer[] pitches){
        this.name = name;
        this.pitches = pitches;
    }

    String name;
    Integer[] pitches;

    /**
     * Returns the serialized name used for the CHORD block state value.
     */
    public String m_7912_() {
        return name;
    }

    public Integer[] getPitches(){return pitches;}

    /**
     * Finds this constant by name in values() and returns the one after it.
     */
    public EChord next()
    {
        for(int i = 0; i < values().length; i++)
        {
            if(values()[i].name.equals(this.name))
            {
                if(i + 1 == values().length)
                    return values()[0];
                else
                    return values()[i+1];
            }
        }
        return MINOR_7;
    }
}
