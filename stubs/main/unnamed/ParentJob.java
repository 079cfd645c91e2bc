// Stand-in for kotlinx-coroutines' Job(parent) (JobImpl), renamed: hands on to the real JobImpl.
package unnamed;

import kotlinx.coroutines.Job;

public final class ParentJob extends kotlinx.coroutines.JobImpl {
    public ParentJob(Object parent) { super((Job) parent); }
}
