/*
 * Message holding a comparison type number, a negation flag, two operand strings and a tag, with
 * the presence of most fields recorded as bits in bitField. A single default instance is created
 * and registered with GeneratedMessage in the static initializer. dispatchMethod hands the
 * generated-message machinery that instance, fresh instances, builders or message info on request.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzcc;

public final class ComparisonRule extends GeneratedMessage<ComparisonRule, ProtoBuilder2> implements MessageOrBuilder {
    private static final ComparisonRule DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 comparison type, 2 first operand, 4 second operand, 8 the bit tested by
     * hasRightHandSide, 0x10 tag; the string fields read as "" whether or not their bit is set.
     */
    private int bitField;
    private int comparisonType;
    private boolean negated;
    private String firstOperand = "";
    private String secondOperand = "";
    private String tag = "";

    /**
     * If zzcc.d yields null for the stored number, UNKNOWN_COMPARISON_TYPE is returned instead, so
     * unrecognised numbers never reach callers as null.
     */
    public final zzcc getComparisonType() {
        zzcc type = zzcc.d(comparisonType);
        return type == null ? zzcc.UNKNOWN_COMPARISON_TYPE : type;
    }

    public static ComparisonRule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ComparisonRule getRootInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasTag() {
        return (bitField & 0x10) != 0;
    }

    public final String getTag() {
        return tag;
    }

    static {
        ComparisonRule comparisonRule = new ComparisonRule();
        DEFAULT_INSTANCE = comparisonRule;
        GeneratedMessage.registerDefaultInstance(ComparisonRule.class, comparisonRule);
    }

    @Override
    public final Object dispatchMethod(int oldValue, Object newValueInfo, Object newValue) {
        // The index is shifted down by one: oldValue 1 yields the byte 1, 3 message info built
        // over DEFAULT_INSTANCE, 4 a new empty message, 5 a new builder and 6 the default
        // instance; 2 and any other value yield null.
        switch (oldValue - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ValueValidator.INSTANCE, "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ComparisonRule();
            case 4:
                return new ProtoBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final boolean hasComparisonType() {
        return (bitField & 1) != 0;
    }

    public final boolean hasFirstOperand() {
        return (bitField & 2) != 0;
    }

    /**
     * negated has no presence bit, so false can mean unset or explicitly false.
     */
    public final boolean isNegated() {
        return negated;
    }

    public final boolean hasSecondOperand() {
        return (bitField & 4) != 0;
    }

    public final String getFirstOperand() {
        return firstOperand;
    }

    public final boolean hasRightHandSide() {
        return (bitField & 8) != 0;
    }

    public final String getSecondOperand() {
        return secondOperand;
    }
}
