/*
 * Immutable value for one thread in a report: a name, an importance and a frame list. equals and
 * hashCode cover all three fields and accept any implementation of the Thread type.
 */
package unnamed;

public final class ThreadEntry extends Report.Session.Event.Application.Execution.Thread {

    public final ImmutableList<Report.Session.Event.Application.Execution.Thread.Frame> frames;

    public final int importance;

    public final String name;

    public ThreadEntry(String str, int i, ImmutableList immutableList, ThreadEntryBuilder builder) {
        this.name = str;
        this.importance = i;
        this.frames = immutableList;
    }

    @Override
    public ImmutableList<Report.Session.Event.Application.Execution.Thread.Frame> getFrames() {
        return this.frames;
    }

    @Override
    public int getImportance() {
        return this.importance;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against the abstract Thread type rather than ThreadEntry, so another
        // implementation with the same values counts as equal.
        if (!(obj instanceof Report.Session.Event.Application.Execution.Thread)) {
            return false;
        }
        Report.Session.Event.Application.Execution.Thread other = (Report.Session.Event.Application.Execution.Thread) obj;
        // name and frames must be non-null, since equals and hashCode both dereference them.
        if (!this.name.equals(other.getName()) || this.importance != other.getImportance() || !this.frames.equals(other.getFrames())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal threads hash alike; the multiplications
        // wrap silently on int overflow.
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.importance) * 1000003) ^ this.frames.hashCode();
    }

    @Override
    public String toString() {
        // Produces text such as Thread{name=main, importance=4, frames=[...]}.
        StringBuilder sb = new StringBuilder("Thread{name=");
        sb.append(this.name);
        sb.append(", importance=");
        sb.append(this.importance);
        sb.append(", frames=");
        sb.append(this.frames);
        sb.append("}");
        return sb.toString();
    }
}
