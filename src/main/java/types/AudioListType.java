package types;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import data.Audio;

/**
 * The type of a stored playlist, a list of Audio, for Gson to read it back with its element type.
 */
public final class AudioListType extends TypeToken<ArrayList<Audio>> {
    public final Type b = getType();
}
