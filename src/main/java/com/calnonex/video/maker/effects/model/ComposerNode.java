/*
 * Mutable record of an integer id with an optional node name, key and float value; the shorter
 * constructors fill in null for the strings and 0 for the value.
 */
package com.calnonex.video.maker.effects.model;

public class ComposerNode {

    private int id;
    private String node;
    private String key;
    private float value;

    public ComposerNode(int id) {
        this(id, null, null, 0);
    }

    public ComposerNode(int id,String node
    ) {
        this(id,node,null,0);
    }
    public ComposerNode(int id,String node,String key) {
      this(id,node,key,0);
    }
    public ComposerNode(int id,String node,String key,float value) {
        this.id = id;
        this.node = node;
        this.key = key;
        this.value = value;
    }

    /**
     * Only id decides equality and the hash code, so nodes sharing an id but differing in node,
     * key or value are equal, and a hash set keeps just one of them.
     */
    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof ComposerNode)) {
            return false;
        }
        ComposerNode node = (ComposerNode) obj;
        return node.id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getNode() {
        return node;
    }

    public float getValue() {
        return value;
    }

    /**
     * Changing id on a node stored in a hash set or map changes its hash, so lookups there miss
     * it.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public void setValue(float value) {
        this.value = value;
    }

}
