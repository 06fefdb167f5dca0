/*
 * Wraps one MediaRecorder that writes microphone audio as AMR narrowband into a file set
 * beforehand, and exposes the recorder's peak level for polling. setMyRecAudioFile must come
 * before startRecorder. The recorder is stopped only by delete or a failed start; both release it
 * and clear the field, so maxAmplitude falls back to 0.
 */
package com.evraria.function_fj_ruler.view

import android.media.MediaRecorder
import java.io.File

/** Records the microphone into a file and reports the loudest level since the last reading. */
class MyMediaRecorder {

    private var recAudioFile: File? = null
    /**
     * Non-null only between the start of startRecorder and the next stopRecording.
     */
    private var recorder: MediaRecorder? = null

    /** The recorder's peak amplitude since the last call, 0 when not recording. */
    val maxAmplitude: Int
        get() = try {
            // getMaxAmplitude throws IllegalStateException on a recorder that is not set up, so
            // that case also reads as 0.
            recorder?.maxAmplitude ?: 0
        } catch (e: IllegalStateException) {
            0
        }

    fun setMyRecAudioFile(file: File) {
        recAudioFile = file
    }

    /** Starts recording into the file; false when there is no file or the microphone fails. */
    fun startRecorder(): Boolean {
        val file = recAudioFile ?: return false
        return try {
            // Creates missing parent directories so setOutputFile has a place to write. A failure
            // here shows up later as an exception from prepare or start.
            file.parentFile?.mkdirs()
            // Held before it is set up, so that a failing prepare still gets it released.
            MediaRecorder().also { recorder = it }.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
                setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
            true
        } catch (e: Exception) {
            // Any failure releases the half-built recorder and reports false; a partly written
            // file stays until delete.
            stopRecording()
            false
        }
    }

    private fun stopRecording() {
        recorder?.let {
            try {
                it.stop()
            } catch (e: RuntimeException) {
                // Stopping right after start leaves no valid recording; there is nothing to keep.
            }
            it.release()
        }
        // Cleared even when there was no recorder, so maxAmplitude reads 0 afterwards.
        recorder = null
    }

    /** Stops and releases the recorder and deletes the recording. */
    fun delete() {
        stopRecording()
        // Removes the file only after the recorder has released it. The file reference is kept, so
        // a later start writes to the same path.
        recAudioFile?.delete()
    }
}
