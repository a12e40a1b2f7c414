/*
 * Holds a fixed snapshot of one asset pack's download state as an immutable value behind the
 * AssetPackState contract. The constructor rejects a null name and stores every other number as
 * given, and each accessor override returns one field. equals compares field by field against any
 * AssetPackState through its accessor methods. hashCode mixes the same seven fields, so equal
 * values of this class hash alike. toString lists every field in declaration order.
 */
package unnamed;

import com.google.android.play.core.assetpacks.AssetPackState;

public final class AssetPackStateValue extends AssetPackState {
    public final String name;
    public final int status;
    public final int errorCode;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final int transferProgressPercentage;
    public final int updateAvailability;

    /**
     * Only the name is checked: a null name throws NullPointerException with message "Null name"
     * before any field is set, while negative or out-of-range counts and percentages are stored
     * unchanged.
     */
    public AssetPackStateValue(
            String name,
            int status,
            int errorCode,
            long bytesDownloaded,
            long totalBytesToDownload,
            int transferProgressPercentage,
            int updateAvailability) {
        if (name != null) {
            this.name = name;
            this.status = status;
            this.errorCode = errorCode;
            this.bytesDownloaded = bytesDownloaded;
            this.totalBytesToDownload = totalBytesToDownload;
            this.transferProgressPercentage = transferProgressPercentage;
            this.updateAvailability = updateAvailability;
        } else {
            throw new NullPointerException("Null name");
        }
    }

    /** Pack name. */
    @Override
    public final String f() {
        return this.name;
    }

    /** Download status. */
    @Override
    public final int g() {
        return this.status;
    }

    /** Error code. */
    @Override
    public final int e() {
        return this.errorCode;
    }

    /** Bytes downloaded so far. */
    @Override
    public final long d() {
        return this.bytesDownloaded;
    }

    /** Total bytes to download. */
    @Override
    public final long h() {
        return this.totalBytesToDownload;
    }

    /** Transfer progress in percent. */
    @Override
    public final int i() {
        return this.transferProgressPercentage;
    }

    /** Update availability. */
    @Override
    public final int a() {
        return this.updateAvailability;
    }

    @Override
    public final String toString() {
        String name = this.name;
        int status = this.status;
        int errorCode = this.errorCode;
        long bytesDownloaded = this.bytesDownloaded;
        long totalBytesToDownload = this.totalBytesToDownload;
        int transferProgressPercentage = this.transferProgressPercentage;
        int updateAvailability = this.updateAvailability;
        // The capacity is the name length plus a fixed reserve for the labels and numbers;
        // StringBuilder still grows if the text is longer, so this only sizes the initial buffer.
        StringBuilder builder = new StringBuilder(name.length() + 217);
        builder.append("AssetPackState{name=");
        builder.append(name);
        builder.append(", status=");
        builder.append(status);
        builder.append(", errorCode=");
        builder.append(errorCode);
        builder.append(", bytesDownloaded=");
        builder.append(bytesDownloaded);
        builder.append(", totalBytesToDownload=");
        builder.append(totalBytesToDownload);
        builder.append(", transferProgressPercentage=");
        builder.append(transferProgressPercentage);
        builder.append(", updateAvailability=");
        builder.append(updateAvailability);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            // The comparison goes through the other object's accessors rather than its fields, so
            // any AssetPackState implementation with matching values counts as equal, while null
            // and non-AssetPackState objects fall through to false.
            if (obj instanceof AssetPackState) {
                AssetPackState other = (AssetPackState)obj;
                if (this.name.equals(other.f())
                        && this.status == other.g()
                        && this.errorCode == other.e()
                        && this.bytesDownloaded == other.d()
                        && this.totalBytesToDownload == other.h()
                        && this.transferProgressPercentage == other.i()
                        && this.updateAvailability == other.a()) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The constructor guarantees name is non-null, so hashing it cannot throw.
        int nameHash = this.name.hashCode();
        int status = this.status;
        int errorCode = this.errorCode;
        long bytesDownloaded = this.bytesDownloaded;
        // A long is folded into an int by XOR-ing its high 32 bits onto its low 32 bits; for
        // example 0x1_00000005 yields 1 ^ 5 = 4.
        int bytesDownloadedHash = (int)(bytesDownloaded ^ bytesDownloaded >>> 32);
        long totalBytes = this.totalBytesToDownload;
        // Starting from nameHash ^ 1000003, each later field is combined as h = (h * 1000003) ^
        // field, with int overflow wrapping, so the order of the fields changes the result.
        return ((((((nameHash ^ 1000003) * 1000003 ^ status) * 1000003 ^ errorCode) * 1000003 ^ bytesDownloadedHash) * 1000003 ^ (int)(totalBytes ^ totalBytes >>> 32))
                * 1000003
                ^ this.transferProgressPercentage) * 1000003
                ^ this.updateAvailability;
    }
}
