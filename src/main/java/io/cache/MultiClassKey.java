/*
 * A mutable key made of three classes and compared by value; set() lets one instance be refilled
 * and reused for different lookups.
 */
package io.cache;

public final class MultiClassKey
{
	public Class<?> first;
	public Class<?> second;
	public Class<?> third;

	public MultiClassKey() {
	}

	public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
		set(first, second, third);
	}

	public final void set(Class<?> first, Class<?> second, Class<?> third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public String toString() {
		return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
	}


	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		MultiClassKey that = (MultiClassKey) o;

		// first and second must be non-null here and in hashCode, or a NullPointerException is
		// thrown. Only third may be null, and two null values for third count as equal.
		if (!this.first.equals(that.first)) return false;
		if (!this.second.equals(that.second)) return false;
		return com.bumptech.glide.util.Util.bothNullOrEqual(this.third, that.third);
	}

	@Override
	public int hashCode() {
		int result = this.first.hashCode();
		result = 31 * result + this.second.hashCode();
		result = 31 * result + (this.third != null ? this.third.hashCode() : 0);
		return result;
	}
}
