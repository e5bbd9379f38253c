/*
 * Singleton list of short-lived game objects. Each update advances every entity and then keeps
 * only those whose isOffScreen is false. draw renders the survivors in the order they were added.
 */
package com.valrefen.joeplanes.game.effects;

import com.valrefen.joeplanes.entity.GameObject;

import java.util.ArrayList;

public class EntityManager {
    private static EntityManager instance;
    private ArrayList<GameObject> entities;

    private EntityManager() {
        entities = new ArrayList<>();
    }

    public static EntityManager getInstance() {
        if (instance == null)
            instance = new EntityManager();

        return instance;
    }

    public void update(float deltaTime) {
        for (GameObject entity : entities)
            entity.update(deltaTime);

        // Filtering into a fresh list avoids removing from the ArrayList while iterating over it,
        // which would throw ConcurrentModificationException.
        ArrayList<GameObject> tempList = new ArrayList<>();

        for (GameObject entity : entities)
            if (!entity.isOffScreen())
                tempList.add(entity);

        entities = tempList;
    }

    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch) {
        for (GameObject entity : entities)
            entity.draw(batch);
    }

    public void add(GameObject entity) {
        entities.add(entity);
    }

    public void reset() {
        // Only the static reference is cleared. The next getInstance builds a new, empty manager.
        instance = null;
    }
}
