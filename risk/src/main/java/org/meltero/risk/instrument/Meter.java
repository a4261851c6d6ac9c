/*
 * Defines Meter with a nested Type enum, whose single constant is RECENTLY_COUNTER, and an Id
 * class holding a meter's type, name, tags and description in final fields set once by its
 * constructor.
 */
package org.meltero.risk.instrument;

public class Meter {
  enum Type {
    RECENTLY_COUNTER
  }

  /**
   * Id is a non-static inner class, so creating one needs an enclosing Meter instance.
   */
  class Id {
    private final Type type;
    private final String name;
    private final Tags tags;
    private final String description;

    Id(Type type, String name, Tags tags, String description) {
      this.type = type;
      this.name = name;
      this.tags = tags;
      this.description = description;
    }

    @Override
    public String toString() {
      // Only name and tags appear here; type and description are left out.
      return "MeterId{name='" + name + "', tags=" + tags + "}";
    }

    public Type getType() {
      return type;
    }

    public String getName() {
      return name;
    }

    public Tags getTags() {
      return tags;
    }

    public String getDescription() {
      return description;
    }
  }
}
