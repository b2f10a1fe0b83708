/*
 * Shows the incoming-call screen with the caller's name and, when a URL is given, a photo loaded
 * by Glide. The launching intent's room, caller and user extras are saved in fields. Either button
 * forwards them to CallActionReceiver as an answer_call or decline_call broadcast, then closes the
 * screen.
 */
package com.pelnora.melvovan.ui.main.account.dalvarex.video_dalvarex

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import app.databinding.ActivityCallThumbnailBinding

class CallThumbnailActivity : AppCompatActivity() {

    private var roomName = ""
    private var callerName = ""
    private var photoUrl: String? = null
    private var userId: String? = null
    private lateinit var binding: ActivityCallThumbnailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCallThumbnailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The click listeners are set before the fields are filled, but they only read the fields
        // when tapped, after onCreate has finished.
        binding.pickCallBtn.setOnClickListener {
            sendCallResponse(true)
        }

        binding.endCallBtn.setOnClickListener {
            sendCallResponse(false)
        }

        intent?.let {
            // orEmpty keeps roomName and callerName non-null, while photoUrl and userId stay
            // nullable and are forwarded as null when absent.
            roomName = it.getStringExtra("room_name").orEmpty()
            callerName = it.getStringExtra("caller_name").orEmpty()
            photoUrl = it.getStringExtra("caller_photo")
            userId = it.getStringExtra("userId")

            binding.callerNameTv.text = callerName
            photoUrl?.let { url ->
                Glide.with(binding.callerImg)
                    .load(url)
                    .into(binding.callerImg)
            }
        }
    }

    fun sendCallResponse(isAnswered: Boolean) {
        // An explicit intent naming CallActionReceiver, so the broadcast goes to that receiver
        // only.
        val intent = Intent(this, CallActionReceiver::class.java).apply {
            putExtra("call_action", if (isAnswered) "answer_call" else "decline_call")
            putExtra("room_name", roomName)
            putExtra("caller_name", callerName)
            putExtra("caller_photo", photoUrl)
            putExtra("userId", userId)
        }
        sendBroadcast(intent)
        // Answered or declined, the ringing screen is done.
        finish()
    }
}
