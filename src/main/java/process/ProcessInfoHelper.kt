/*
 * Builds ProcessInfo records for processes running under this app's UID. getSameUidProcesses keeps
 * running processes with the app's uid and marks the one whose name matches the app's process as
 * main. currentProcess searches that list for the current pid. If nothing matches, it falls back
 * to createProcessInfo with a name taken from the platform.
 */
package process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import processinfo.ProcessInfo
import processinfo.ProcessInfoImpl

object ProcessInfoHelper {

    fun createProcessInfo(
        processName: String,
        tid: Int = 0,
        importance: Int = 0
    ): ProcessInfoImpl {
        val builder = ProcessInfoImpl.Builder()
        builder.processName = processName
        builder.tid = tid
        builder.importance = importance
        builder.mainProcess = false
        // marks processName, tid and importance as set
        builder.setMask = (builder.setMask.toInt() or 1 or 2 or 4).toByte()
        return builder.build()
    }

    /**
     * Get a list of running processes in this process's UID.
     */
    @JvmStatic
    fun getSameUidProcesses(context: Context): ArrayList<ProcessInfo> {
        val myUid = context.applicationInfo.uid
        val myProcess = context.applicationInfo.processName

        // A missing ActivityManager or a null process list yields an empty result rather than an
        // error.
        return (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses.orEmpty().toMutableList()
            .filter { it.uid == myUid }
            .mapTo(ArrayList<ProcessInfo>()) {
                val builder = ProcessInfoImpl.Builder()
                // One entry without a process name throws and aborts the whole list.
                val processName = it.processName ?: throw NullPointerException("Null processName")
                builder.processName = processName
                builder.tid = it.pid
                builder.importance = it.importance
                // Sets the same low three mask bits as createProcessInfo, so a mask starting at 0
                // ends at 7.
                builder.setMask = (builder.setMask.toInt() or 1 or 2).toByte()
                builder.mainProcess = processName == myProcess
                builder.setMask = (builder.setMask.toInt() or 4).toByte()
                builder.build()
            }
    }

    /** Returns information about the current running process. */
    fun currentProcess(context: Context): ProcessInfo {
        val myPid = Process.myPid()

        return getSameUidProcesses(context).firstOrNull {
            it.tid == myPid
        } ?: createProcessInfo(
            Build.VERSION.SDK_INT.let {
                // On API 33 and up the name comes from Process.myProcessName, and on 28 to 32 from
                // Application.getProcessName. Older releases look up no name at all.
                when {
                    it >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName() // API 33+
                    it >= Build.VERSION_CODES.P -> Application.getProcessName() ?: "" // API 28-32
                    else -> ""
                }
            },
            myPid
        )
    }
}
