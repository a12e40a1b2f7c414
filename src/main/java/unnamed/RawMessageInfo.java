/*
 * Holds a message schema, an info string and an object array. The constructor decodes an integer
 * of flags once from the leading characters of info. a and c answer from two bits of those flags.
 */
package unnamed;

/**
 * 原始消息信息类
 */
public final class RawMessageInfo implements dr0 {
    /**
     * 消息的真实结构对象
     */
    public final fr0 schema;

    /**
     * 描述当前消息对象的info字段
     */
    public final String info;

    public final Object[] objects;
    /**
     * 从info开头解码出的标志位
     */
    public final int flags;

    public RawMessageInfo(fr0 schema, String info, Object[] objects) {
        this.schema = schema;
        this.info = info;
        this.objects = objects;
        char firstChar;
        // If reading the first character throws ArrayIndexOutOfBoundsException, it retries on a
        // copy, then on a second copy built with getChars. Decoding continues from whichever copy
        // works, and a third failure becomes IllegalStateException.
        try {
            firstChar = info.charAt(0);
        } catch (ArrayIndexOutOfBoundsException e) {
            // 读取失败时先拷贝字符再重试
            char[] chars = info.toCharArray();
            String copy = new String(chars);
            try {
                firstChar = copy.charAt(0);
                info = copy;
            } catch (ArrayIndexOutOfBoundsException e1) {
                try {
                    char[] copiedChars = new char[copy.length()];
                    copy.getChars(0, copy.length(), copiedChars, 0);
                    copy = new String(copiedChars);
                    firstChar = copy.charAt(0);
                    info = copy;
                } catch (ArrayIndexOutOfBoundsException e2) {
                    throw new IllegalStateException(String.format("Failed parsing '%s' with charArray.length of %d", copy,
                            Integer.valueOf(chars.length)), e2);
                }
            }
        }
        //如果第一个字符小于0xD800，直接作为标志位
        if (firstChar < 55_296) {
            flags = firstChar;
            return;
        }
        //否则每个不小于0xD800的字符提供低13位，依次拼接
        int result = firstChar & 8191;
        int shift = 13;
        int index = 1;
        char nextChar;
        //读取后续字符，直到遇到小于0xD800的字符
        while ((nextChar = info.charAt(index++)) >= 55_296) {
            result |= ((nextChar & 8191) << shift);
            //shift>=13
            shift += 13;
        }
        //最后依然要做或操作，因为 nextChar < 0xD800
        flags = result | (nextChar << shift);
    }

    @Override
    public final boolean a() {
        return (flags & 2) == 2;
    }

    @Override
    public final fr0 b() {
        return schema;
    }

    @Override
    public final int c() {
        return (flags & 1) == 1 ? 1 : 2;
    }
}
