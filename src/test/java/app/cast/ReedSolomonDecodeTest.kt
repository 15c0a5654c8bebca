/*
 * Checks that CastCallbackWrapper.decode repairs, in place, a Reed-Solomon codeword that ZXing's
 * encoder built over the 64-element field after three of its symbols are corrupted.
 */
package app.cast

import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import reedsolomon.GaloisField

class ReedSolomonDecodeTest {

    @Test
    fun decodeCorrectsCorruptedCodeword() {
        val ecCount = 10
        // There are twenty data symbols, each (i*7+3)%64 and so below 64. The last ten stay zero
        // for encode to fill with check symbols, and three errors fit within the five that ten
        // check symbols can correct.
        val codeword = IntArray(30) { if (it < 20) (it * 7 + 3) % 64 else 0 }
        ReedSolomonEncoder(GenericGF.MAXICODE_FIELD_64).encode(codeword, ecCount)
        val received = codeword.clone()
        received[0] = received[0] xor 0x15
        received[11] = received[11] xor 0x3F
        received[27] = received[27] xor 0x01

        CastCallbackWrapper(GaloisField.MAXICODE_FIELD_64, 13).decode(ecCount, received)

        assertArrayEquals(codeword, received)
    }
}
