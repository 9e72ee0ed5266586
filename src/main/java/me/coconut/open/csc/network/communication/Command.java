/*
 * Holds one mutable text value, readable and replaceable through the getter and setter or directly
 * through the public field.
 */
package me.coconut.open.csc.network.communication;

public class Command {
    public String info;

    public Command(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info){
        this.info = info;
    }
}
