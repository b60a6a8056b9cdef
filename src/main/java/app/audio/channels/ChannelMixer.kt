package app.audio.channels

import java.nio.ShortBuffer

/**
 * Remixes a [ShortBuffer] to or from a pre-defined number of channels.
 */
internal interface ChannelMixer {
  /**
   * Mixes the input [ShortBuffer] into the output [ShortBuffer].
   */
  fun mix(input: ShortBuffer, output: ShortBuffer)

  fun mapIndex(index: Int): Int

  companion object Factory {
    fun createMixer(
      inputChannels: Int,
      outputChannels: Int
    ): ChannelMixer {
      // Equal counts return NoopMixer before the 1-or-2 checks, so any matching count passes.
      // Otherwise only 1 to 2 (expansion) and 2 to 1 (contraction) are built.
      return when {
        (inputChannels == outputChannels) -> {
          NoopMixer()
        }
        (inputChannels in listOf(1, 2)).not() -> {
          throw IllegalStateException("Input channel count not supported: $inputChannels")
        }
        (outputChannels in listOf(1, 2)).not() -> {
          throw IllegalStateException("Output channel count not supported: $outputChannels")
        }
        inputChannels < outputChannels -> {
          ExpansionMixer()
        }
        else -> {
          ContractionMixer()
        }
      }
    }
  }
}
