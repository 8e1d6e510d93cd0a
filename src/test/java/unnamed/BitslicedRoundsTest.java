/*
 * Checks every round class that is built from a CipherState and run as a BlockTransform. The test
 * reads and writes the state's declared fields as ints through reflection. It shows that each
 * round works bitsliced: bit lane k of each output word depends only on bit lane k of the input
 * words.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

public class BitslicedRoundsTest {
    /**
     * The field order is whatever reflection gives, but words and stateOf share this one array, so
     * reading and writing agree.
     */
    private static final Field[] WORDS = CipherState.class.getDeclaredFields();
    private static final List<Function<CipherState, BlockTransform>> ROUNDS = Arrays.asList(
            BitslicePermutation::new, BitsliceRound::new, BitslicedRound::new,
            CipherRound::new, CipherRound2::new, RoundFunction::new);

    private static int[] words(CipherState state) throws IllegalAccessException {
        int[] values = new int[WORDS.length];
        for (int i = 0; i < WORDS.length; i++) {
            values[i] = WORDS[i].getInt(state);
        }
        return values;
    }

    private static CipherState stateOf(int[] values) throws IllegalAccessException {
        CipherState state = new CipherState();
        for (int i = 0; i < WORDS.length; i++) {
            WORDS[i].setInt(state, values[i]);
        }
        return state;
    }

    /**
     * Each round changes a random state, and each bit lane of its result is what the round gives
     * for a state whose words are all that lane's bit.
     */
    @Test
    public void eachRoundRewritesTheWordsLaneByLane() throws Exception {
        Random random = new Random(42);
        for (Function<CipherState, BlockTransform> round : ROUNDS) {
            // The fixed seed makes each run use the same start states.
            int[] before = random.ints(WORDS.length).toArray();
            CipherState state = stateOf(before);
            // The two 16-byte arrays are zero and are never checked afterwards; only the state
            // words are compared.
            round.apply(state).transform(new byte[16], new byte[16]);
            int[] after = words(state);
            assertFalse(Arrays.equals(before, after));

            for (int lane = 0; lane < 32; lane++) {
                final int bit = lane;
                // -(bit) turns 0 into 0 and 1 into -1, which is all ones, spreading one lane's bit
                // over all 32 lanes; for word 0b101 and lane 2 the result is -1.
                CipherState single = stateOf(Arrays.stream(before).map(w -> -((w >>> bit) & 1)).toArray());
                round.apply(single).transform(new byte[16], new byte[16]);
                // The round's full output, with this lane spread the same way, is what the
                // single-lane run must give; strings make a failure readable.
                int[] expected = Arrays.stream(after).map(w -> -((w >>> bit) & 1)).toArray();
                assertEquals(Arrays.toString(expected), Arrays.toString(words(single)));
            }
        }
    }
}
