/*
 * Base for multiblock data storage: an amount bounded by a capacity, both starting at zero.
 */
package dev.galacticraft.multiblocklib.api;

public abstract class PersistentStorageMultiblock<T> {
    protected long amount = 0;
    protected long capacity = 0;

    public long getAmount() {
        return this.amount;
    }

    public long getCapacity() {
        return this.capacity;
    }

    /**
     * Clamps at capacity; for example, amount 8 with capacity 10 and insert(5) leaves 10.
     */
    public void insert(long delta) {
        this.amount = Math.min(this.capacity, this.amount + delta);
    }

    public void extract(long delta) {
        this.amount = Math.max(0, this.amount - delta);
    }
}
