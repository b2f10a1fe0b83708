/*
 * A callback over the audio device list and selected device that ignores both, shared through the
 * single NO_OP instance.
 */
package app.ui.callbacks

import com.twilio.audioswitch.AudioDevice

class AudioDeviceChangeListener : (List<AudioDevice>, AudioDevice?) -> Unit {
    override fun invoke(list: List<AudioDevice>, device: AudioDevice?) {}

    companion object {
        val NO_OP = AudioDeviceChangeListener()
    }
}
