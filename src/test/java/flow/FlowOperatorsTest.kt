package flow

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.EmptyCoroutineContext

// The coroutines library here is the Android build: on failures it probes android.os.Build, which
// only Robolectric's sandbox can load.
@RunWith(RobolectricTestRunner::class)
class FlowOperatorsTest {

    @Suppress("UNCHECKED_CAST")
    private fun transform(block: suspend FlowCollector<Any?>.(Any?) -> Unit) =
        block as Function3<Any?, Any?, Any?, Any?>

    @Test
    fun transformFlowLetsOnlyTheLatestValueFinish() = runBlocking {
        // Each new value cancels the transform still waiting for the value before it.
        val slow = TransformFlow(transform { delay(50); emit(it as Int * 10) }, flowOf(1, 2, 3),
            EmptyCoroutineContext, ChannelFlow.OPTIONAL_CHANNEL, 0)
        assertEquals(listOf(30), slow.toList())
        // Transforms that finish at once are never cancelled.
        val quick = TransformFlow(transform { emit(it as Int * 10) }, flowOf(1, 2, 3),
            EmptyCoroutineContext, ChannelFlow.OPTIONAL_CHANNEL, 0)
        assertEquals(listOf(10, 20, 30), quick.toList())
    }

    @Test
    fun fusableFlowRunsUpstreamInItsContextBehindABuffer() = runBlocking {
        val upstream = flow { emit(currentCoroutineContext()[CoroutineName]?.name); emit("second") }
        assertEquals(listOf("upstream", "second"), FusableFlow(upstream, CoroutineName("upstream"), 1, 0).toList())
    }

    @Test
    fun channelCollectorSendsEachValueIntoTheChannel() = runBlocking {
        val channel = Channel<Any?>(Channel.UNLIMITED)
        flowOf(1, 2).collect(ChannelCollector(channel))
        channel.close()
        assertEquals(listOf(1, 2), channel.toList())
    }
}
