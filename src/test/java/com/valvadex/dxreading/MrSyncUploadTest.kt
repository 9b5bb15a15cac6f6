/*
 * Runs the task repository and the upload service against a ReadingServer seeded from a JSON file,
 * with a temporary store. The server is reached through a base-URL system property filled in with
 * its port. await observes a source's result live data, drops the value handed over at once, runs
 * the trigger, and polls the main looper until Success or Error. sync chains the task list
 * download into the record download. The three tests cover month databases and instance sharing,
 * skipping and replacing downloaded tasks, and one upload run that sends a photo along with its
 * reading.
 */
package com.valvadex.dxreading

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration as WorkConfiguration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.valvadex.android.dxframeworkkt.data.source.DxResult
import com.valvadex.android.dxframeworkkt.data.source.IDxSource
import com.valvadex.dxcommon.view.DxApplication
import com.valvadex.dxreading.data.FILE_SAVE
import com.valvadex.dxreading.data.FILE_UPLOADED
import com.valvadex.dxreading.data.TaskListDownResult
import com.valvadex.dxreading.db.MrRecordDatabase
import com.valvadex.dxreading.db.MrRecordDbManager
import com.valvadex.dxreading.db.MrTaskDatabase
import com.valvadex.dxreading.db.MrTaskDbManager
import com.valvadex.dxreading.db.MR_TASK_DB_NAME
import com.valvadex.dxreading.db.entity.MrFile
import com.valvadex.dxreading.db.entity.MrTask
import com.valvadex.dxreading.manager.MrFileManager
import com.valvadex.dxreading.net.upload.MrDataUploadService
import com.valvadex.dxreading.net.upload.MrDataUploadWorker
import com.valvadex.dxreading.repository.MrTaskRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ReadingServer
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** Task sync, replacing downloaded tasks and the upload service against the server stand-in, started here on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DxApplication::class)
class MrSyncUploadTest {
    /**
     * Started fresh before each test, from the same seed file.
     */
    private lateinit var server: ReadingServer
    /**
     * Coroutine scope for the repository sources, cancelled after each test so no download
     * outlives it.
     */
    private val scope = MainScope()
    private val repo = MrTaskRepository()

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which is read back through port() for the base
        // URL.
        server = ReadingServer.start(0, File("stubs/server/reading-seed.json"), Files.createTempDirectory("store").toFile())
        System.setProperty("dx.baseUrl.MrApiManager", "http://127.0.0.1:${server.port()}/")
    }

    @After
    fun stopServer() {
        scope.cancel()
        server.stop()
        // Cleared so the local address does not leak into other test classes.
        System.clearProperty("dx.baseUrl.MrApiManager")
    }

    private fun <T> await(source: IDxSource<*, T>, start: () -> Unit = {}): T {
        var last: DxResult<T>? = null
        source.resultLiveData().observeForever { last = it }
        last = null // drop the earlier result that observing hands over at once
        start()
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // A Success returns its data, and an Error fails with its message and exception.
            // Anything else waits 20 ms; after 20 seconds with neither, the test fails.
            when (val r = last) {
                is DxResult.Success -> return r.data
                is DxResult.Error -> throw AssertionError(r.errorMsg, r.exception)
                else -> Thread.sleep(20)
            }
        }
        throw AssertionError("no result")
    }

    private fun sync(): TaskListDownResult {
        // The task list's records become the parameters of the record download, which
        // reloadWithParams starts.
        val tasks = await(repo.downloadTasksSource(scope)).records
        val source = repo.downloadMrRecordSource(scope, null)
        return await(source) { source.reloadWithParams(tasks) }
    }

    /**
     * Polls check every 50 ms, idling the main looper each time, and fails naming what once 20
     * seconds have passed.
     */
    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun syncDownloadsTasksIntoMonthDatabasesAndReportsThem() {
        val result = sync()
        assertEquals(listOf(101, 102, 103), result.succTasks.map { it.id })
        assertEquals(listOf("DOWNLOADED", "DOWNLOADED", "DOWNLOADED"), MrTaskDbManager.getTaskList().map { it.taskStatus })
        assertNotNull(server.task(101)["taskDownloadTime"])
        // one database per plan month: 101 and 102 (2026.12) share one, 103 (2026.11) has its own
        val root = MrFileManager().moduleRoot
        assertTrue(File(root, "2026.12/meterReading.db").exists())
        assertTrue(File(root, "2026.11/meterReading.db").exists())
        assertEquals(listOf(1001, 1002, 1003), MrRecordDbManager.getRecordList(101).map { it.id })
        assertEquals(listOf(1006, 1007), MrRecordDbManager.getRecordList(103).map { it.id })
        val st = MrRecordDbManager.getTaskMrStatistics(102)!!
        assertEquals(listOf(2, 1, 1, 0), listOf(st.totalCount, st.unReadCount, st.noReadCount, st.readCount))
        // a month database is opened once, whoever asks for it again
        val month = File(root, "2026.12/meterReading.db")
        assertSame(MrRecordDatabase.getDatabase(month), MrRecordDatabase.getDatabase(month))
        // two first callers for one task database that meet at the lock share one instance
        val taskFile = File(root, "other/$MR_TASK_DB_NAME")
        val opened = arrayOfNulls<MrTaskDatabase>(2)
        // Each caller opens the same task file on its own thread while the test holds the
        // MrTaskDatabase monitor, so both block before either can create an instance.
        val callers = List(2) { i -> Thread { opened[i] = MrTaskDatabase.createInstance(taskFile) } }
        synchronized(MrTaskDatabase) {
            callers.forEach { it.start() }
            // BLOCKED means the thread waits for this monitor; the lock is released only once both
            // callers wait.
            until("both callers at the lock") { callers.all { it.state == Thread.State.BLOCKED } }
        }
        callers.forEach { it.join() }
        // Whichever caller enters second must receive the instance the first one created.
        assertSame(opened[0], opened[1])
    }

    @Test
    fun downloadedTasksAreSkippedUntilMarkedForReplace() {
        sync()
        // Marks the first record of task 101 as read locally, so the next sync can show that it is
        // left alone.
        val read = MrRecordDbManager.getRecordList(101)[0].copy(recordStatus = "READ", thisReadingNum = 1250)
        MrRecordDbManager.insertMrRecord(101, read)
        // a second sync leaves downloaded tasks alone and offers them for replacing
        val again = sync()
        assertEquals(listOf(101, 102, 103), again.replaceTask.map { it.id })
        assertEquals("READ", MrRecordDbManager.getRecordList(101)[0].recordStatus)
        // replacing (status set back to GENERATED) downloads the task again over the local records
        MrTaskDbManager.updateTaskStatus(101, "GENERATED")
        val source = repo.downloadMrRecordSource(scope, null)
        // taskObject turns the server's task back into an MrTask, passed as the only download
        // parameter.
        val replaced = await(source) { source.reloadWithParams(listOf(server.taskObject(101))) }
        assertEquals(listOf(101), replaced.succTasks.map { it.id })
        assertEquals("UN_READ", MrRecordDbManager.getRecordList(101)[0].recordStatus)
        assertEquals("DOWNLOADED", MrTaskDbManager.getTaskStatus(101))
        // a task the server has no records for fails and is not stored
        val none = await(source) { source.reloadWithParams(listOf(server.taskObject(101).copy(id = 999))) }
        assertEquals(listOf(999), none.errorTasks.map { it.task.id })
        assertEquals(null, MrTaskDbManager.getTaskStatus(999))
    }

    @Test
    fun uploadServiceSendsPhotosThenReadings() {
        sync()
        val photo = File(Files.createTempDirectory("img").toFile(), "101.jpeg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        MrRecordDbManager.saveFile(101, MrFile(null, photo.path, null, "", photo.name, FILE_SAVE, MrFile.TYPE_METER_READING, 101, 5001, true))
        val base = MrRecordDbManager.getRecordList(101)[0]
        // The read record carries coordinates and a reading time, so the server's copy can be
        // checked for them afterwards.
        MrRecordDbManager.insertMrRecord(101, base.copy(recordStatus = "READ", thisReadingNum = 1250, thisQuantity = 50,
            thisCalculateNum = 1250, thisCalculateQuantity = 50, thisReadingTime = 1L, latitude = 30.1, longitude = 120.2))
        // a reading the server does not know is refused and stays READ
        MrRecordDbManager.insertMrRecord(101, base.copy(id = 9999, meterId = 9, recordStatus = "READ", thisReadingNum = 7))

        // what the app's Application does at start
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // WorkManager.initialize may run only once per process, so any earlier instance is reset
        // first.
        resetWorkManager()
        WorkManager.initialize(app, WorkConfiguration.Builder().setDefaultProcessName(app.packageName).build())
        val wm = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        // Lists all work tagged with the worker's class name, querying WorkManager anew on each
        // call.
        val runs = { wm.getWorkInfosByTag(MrDataUploadWorker::class.java.name).get() }
        // while the server is held the first run lasts past the next 20-second tick, which starts no second run
        val service = synchronized(server) {
            // Built inside the lock, so the first run starts and waits on the held server. The
            // lock is released when the block ends, letting that run finish, and also hands back
            // the created service.
            Robolectric.buildService(MrDataUploadService::class.java).create().also {
                until("first run") { runs().singleOrNull()?.state == WorkInfo.State.RUNNING }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
                assertEquals(1, runs().size)
            }
        }
        // Every run must reach SUCCEEDED, even though one record is refused by the server.
        until("upload run") { runs().let { l -> l.isNotEmpty() && l.all { it.state == WorkInfo.State.SUCCEEDED } } }
        service.destroy()

        val onServer = server.record(1001)
        assertEquals(listOf(1250L, 50L, 30.1), listOf(onServer["thisReadingNum"], onServer["thisQuantity"], onServer["latitude"]))
        // The server's attachment field holds the uploaded file's id as a string, and the local
        // file entry must carry that same id as its service id.
        val fileId = (onServer["attachment"] as String).toLong()
        assertEquals("101.jpeg", server.file(fileId)["fileName"])
        val local = MrRecordDbManager.getFiles(101, 0, 5001).single()
        assertEquals(listOf(fileId.toString(), FILE_UPLOADED), listOf(local.serviceId, local.mrFileStatus))
        assertEquals(mapOf(1001 to "UPLOADED", 9999 to "READ"),
            MrRecordDbManager.getRecordList(101).filter { it.id == 1001 || it.id == 9999 }.associate { it.id to it.recordStatus })
    }

    /**
     * Round-trips the server's task map through Gson JSON into an MrTask.
     */
    private fun ReadingServer.taskObject(id: Int): MrTask =
        com.google.gson.Gson().let { it.fromJson(it.toJson(task(id.toLong())), MrTask::class.java) }
}
