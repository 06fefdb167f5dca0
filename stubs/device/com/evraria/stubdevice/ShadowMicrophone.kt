// Device stand-in (test scope): Robolectric gives MediaRecorder no sound level, so this shadow
// hands the app the microphone amplitude that a test sets.
package com.evraria.stubdevice

import android.media.MediaRecorder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder

@Implements(MediaRecorder::class)
class ShadowMicrophone : ShadowMediaRecorder() {

    @Implementation
    protected fun getMaxAmplitude(): Int = level

    companion object {
        /** The amplitude that every recorder reads, 0 to 32767. */
        @JvmStatic
        var level = 0
    }
}
