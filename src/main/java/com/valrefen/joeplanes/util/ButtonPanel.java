/*
 * Keeps the on-screen control buttons as an ordered list of CountBadge widgets whose update
 * overrides fire the player's weapons or change the throttle through GameWorld. createButtons must
 * run first: it fills six slots in a fixed order, and every later method replaces or deactivates
 * slots by index. Touches reach the panel through the listener from createListener, which
 * unprojects screen points with the touch camera from Positions and hit-tests each widget.
 * refreshButtons rebuilds the weapon slots from the player's equipment, and updateButtonAlpha dims
 * those not ready.
 */
package com.valrefen.joeplanes.util;

import com.badlogic.gdx.math.Vector3;
import com.valrefen.joeplanes.entity.GameWorld;
import com.valrefen.joeplanes.game.weapons.DefaultIconFactory;
import com.valrefen.joeplanes.game.weapons.ExplosionBuilder;
import com.valrefen.joeplanes.graphics.GameSprite;
import com.valrefen.joeplanes.ui.input.NoopInputListener;
import com.valrefen.joeplanes.ui.widget.CountBadge;
import com.valrefen.joeplanes.ui.widget.Widget;

import java.util.LinkedList;

public class ButtonPanel {
  private static final ButtonPanel instance = new ButtonPanel();
  


  /**
   * Sets both draw order and hit-test order. Index 0 is the main gun, 1 front gun, 2 throttle, 3
   * rear gun, 4 bomb bay and 5 side gun. The refresh methods use these indices hard-coded.
   */
  private LinkedList<Widget> buttons;
  
  /**
   * After createButtons each field is the same object as its list slot. The refresh and throttle
   * methods reassign the field and the list entry together, so that updateButtonAlpha's alpha
   * changes reach the widget that is drawn.
   */
  private CountBadge firstButton, secondButton, thirdButton, fourthButton, fifthButton;
  private CountBadge throttleButton;
  
  private ButtonPanel() {
    buttons = new LinkedList<Widget>();

  }
  
  public static ButtonPanel getInstance() {
    return instance;
  }
  
  private boolean touchDown(float x, float y, int pointer, int button) {

    // Convert screen coordinates to world coordinates
    Vector3 touch = Positions.getInstance().getTouchCamera().unproject(new Vector3(x, y, 0));
    
    // Stops at the first widget hit and calls its update, which runs that button's action.
    // Overlapping widgets later in the list are not tested.
    for (Widget slider : buttons) {    
      if (slider.hitTest(touch.x, touch.y)) {
        slider.update();
        return true;
      }
    }
    
    return false;
  }
  
  /**
   * Reached from longPress. It calls onDetach on the first widget under the point and reports
   * whether any widget was hit.
   */
  private boolean touchUp(float x, float y) {
    Vector3 touch = Positions.getInstance().getTouchCamera().unproject(new Vector3(x, y, 0));

    boolean wasTouched = false;
    for (Widget slider : buttons) {    
      if (slider.hitTest(touch.x, touch.y)) {
        wasTouched = true;
        slider.onDetach();
        break;
      }
    }
    
    return wasTouched;
  }
  
  public void draw(com.badlogic.gdx.graphics.g2d.Batch batch) {
    for (Widget slider : buttons) {    
      slider.draw(batch);
    }

  }
  
  /**
   * Unlike touchDown, this tests every widget without stopping and triggers no action. The tap
   * handler uses the result to consume taps that land on a button.
   */
  public boolean isTouching(float x, float y) {
    
    Vector3 touch = Positions.getInstance().getTouchCamera().unproject(new Vector3(x, y, 0));
    boolean wasTouched = false;
    for (Widget slider : buttons) {    
      if (slider.hitTest(touch.x, touch.y)) {
        wasTouched = true;
      }
    }
    return wasTouched;
  }
  
  public void createButtons() {
    // Clearing first lets this run again to rebuild from scratch. Positions are in touch-camera
    // units. Each icon is centred by subtracting half its size from half the button size, for
    // example 150 - width/2 in the 300-unit main button.
    buttons.clear();

    firstButton = new CountBadge(1625, 50, 300, 300, "images/buttons/blank-button.png", "images/buttons/blank-button-pressed.png") {
      @Override
      public void update() {
        GameWorld.getInstance().getPlayer().fireMainGun();
      }
    };
    GameSprite firstIcon = new DefaultIconFactory().copyIcon();
    firstIcon.setPosition(150 - (firstIcon.getWidth()/2), 150 - (firstIcon.getHeight()/2));
    firstButton.addChild(firstIcon);
    
    secondButton = new CountBadge(1460, 240, 150, 150, "images/buttons/blank-button.png", "images/buttons/blank-button-pressed.png") {
      @Override
      public void update() {
        GameWorld.getInstance().getPlayer().fireFrontGun();
      }
    };
    GameSprite secondIcon = new ExplosionBuilder().copyIcon();
    secondIcon.setPosition(75 - (secondIcon.getWidth()/2), 75 - (secondIcon.getHeight()/2));
    secondButton.addChild(secondIcon);
    
    thirdButton = new CountBadge(1425, 35, 150, 150, "images/buttons/blank-button.png", "images/buttons/blank-button-pressed.png") {
      @Override
      public void update() {
        GameWorld.getInstance().getPlayer().fireRearGun();
      }
    };
    GameSprite thirdIcon = new ExplosionBuilder().copyIcon();
    thirdIcon.setPosition(75 - (thirdIcon.getWidth()/2), 75 - (thirdIcon.getHeight()/2));
    thirdButton.addChild(thirdIcon);
    
    // The throttle is created after the third button but added at index 2, so the list order
    // differs from the creation order.
    throttleButton = new CountBadge(750, 400, 150, 150, "images/buttons/blank-button.png", "images/buttons/blank-button-pressed.png") {
      @Override
      public void update() {
        GameWorld.getInstance().accelerate();
      }
    };
    throttleButton.addChild(new GameSprite("images/planes/rocket-plane/full-throttle.png", 130, 45).centerAt(150, 150).translate(-10, 0));
    
    // The fourth and fifth badges have no update override and sit at the same spot as the third
    // until refreshButtons replaces them with equipped items.
    fourthButton = new CountBadge(1425, 35, 150, 150, "images/buttons/blank-button.png", "images/buttons/blank-button-pressed.png") {

    };
    GameSprite fourthIcon = new ExplosionBuilder().copyIcon();
    fourthIcon.setPosition(75 - (fourthIcon.getWidth()/2), 75 - (fourthIcon.getHeight()/2));
    fourthButton.addChild(fourthIcon);
    
    fifthButton = new CountBadge(1425, 35, 150, 150, "images/buttons/blank-button.png", "images/buttons/blank-button-pressed.png") {

    };
    GameSprite fifthIcon = new ExplosionBuilder().copyIcon();
    fifthIcon.setPosition(75 - (fifthIcon.getWidth()/2), 75 - (fifthIcon.getHeight()/2));
    fifthButton.addChild(fifthIcon);
    
    // The add order fixes the slot indices that refreshThrottleButton, showFullThrottle,
    // showStuntThrottle and refreshButtons rely on.
    buttons.add(firstButton);
    buttons.add(secondButton);
    buttons.add(throttleButton);
    buttons.add(thirdButton);
    buttons.add(fourthButton);
    buttons.add(fifthButton);
  }
  public NoopInputListener createListener() {
    // Each handler routes through getInstance. The instance is a single static final, so all of
    // them reach this same panel. longPress maps to release via touchUp, touchDown to pressing,
    // and tap only reports a hit.
    return new NoopInputListener() {
      @Override
      public boolean longPress(float x, float y) {
        return ButtonPanel.getInstance().touchUp(x, y);
      }
      
      @Override
      public boolean touchDown(float x, float y, int pointer, int button) {
        return ButtonPanel.getInstance().touchDown(x, y, pointer, button);
      }
      @Override
      public boolean tap(float x, float y, int pointer, int button) {
        return ButtonPanel.getInstance().isTouching(x, y);
      }
    };
  }
  
  public void refreshThrottleButton() {
    // Deactivates slot 2 through both references. After createButtons or either show method, these
    // two references are the same widget.
    this.throttleButton.deactivate();
    buttons.get(2).deactivate();
  }
  
  public void showFullThrottle() {
    // Replaces slot 2 with a smaller 125-unit button at a new spot whose action accelerates. The
    // icon is scaled to fit 100, centred and moved 8 units left.
    this.throttleButton = new CountBadge(1870, 370, 125, 125, "images/buttons/blank-button.png", "images/buttons/blank-button-pressed.png") {
      @Override
      public void update() {
        GameWorld.getInstance().accelerate();
      }
    };
    this.throttleButton.addChild(new GameSprite("images/planes/rocket-plane/full-throttle.png", 130, 45).fitWithin(100).centerAt(125, 125).translate(-8, 0));
    buttons.set(2, throttleButton);
  }
  
  public void showStuntThrottle() {
    // Uses the same slot, size and position as showFullThrottle. Its action calls decelerate
    // instead, and it shows the stunt icon without an offset.
    this.throttleButton = new CountBadge(1870, 370, 125, 125, "images/buttons/blank-button.png", "images/buttons/blank-button-pressed.png") {
      @Override
      public void update() {
        GameWorld.getInstance().decelerate();
      }
    };
    this.throttleButton.addChild(new GameSprite("images/planes/stunt-plane/stunt.png", 125, 85).fitWithin(100).centerAt(125, 125));
    buttons.set(2, throttleButton);
  }
  
  // Rebuilds each slot button from the player's current equipment, or deactivates it when empty
  public void refreshButtons() {

    // A null item only deactivates the existing badge, which stays in the list. Otherwise a new
    // badge is built on each call. It uses the item's own icon, scaled to fit 75, and replaces
    // list slot 1.
    if (GameWorld.getInstance().getPlayer().getFrontGun() == null) {
      secondButton.deactivate();
      buttons.get(1).deactivate();
    } else {
      secondButton = new CountBadge(1465, 210, 125, 125, "images/buttons/blank-button.png", "images/buttons/blank-button-pressed.png") {
        @Override
        public void update() {
          GameWorld.getInstance().getPlayer().fireFrontGun();
        }
      };
      GameSprite icon_b = GameWorld.getInstance().getPlayer().getFrontGun().copyIcon();
      
      icon_b.fitWithin(75).centerAt(125, 125);
      secondButton.addChild(icon_b);
      buttons.set(1, secondButton);
    }
   
    // The same pattern applies to the rear gun in slot 3.
    if (GameWorld.getInstance().getPlayer().getRearGun() == null) {
      thirdButton.deactivate();
      buttons.get(3).deactivate();
    } else {
      thirdButton = new CountBadge(1445, 35, 125, 125, "images/buttons/blank-button.png", "images/buttons/blank-button-pressed.png") {
        @Override
        public void update() {
          GameWorld.getInstance().getPlayer().fireRearGun();
        }
      };
      GameSprite icon_c = GameWorld.getInstance().getPlayer().getRearGun().copyIcon();
      
      icon_c.fitWithin(75).centerAt(125, 125);
      thirdButton.addChild(icon_c);
      buttons.set(3, thirdButton);
    }
    
    // The bomb bay goes in slot 4, and its action calls fireBombBay.
    if (GameWorld.getInstance().getPlayer().getBombBay() == null) {
      fourthButton.deactivate();
      buttons.get(4).deactivate();
    } else {
      fourthButton = new CountBadge(1540, 360, 125, 125, "images/buttons/blank-button.png", "images/buttons/blank-button-pressed.png") {
        @Override
        public void update() {
          GameWorld.getInstance().getPlayer().fireBombBay();
        }
      };
      GameSprite icon_d = GameWorld.getInstance().getPlayer().getBombBay().copyIcon();
      
      icon_d.fitWithin(75).centerAt(125, 125);
      fourthButton.addChild(icon_d);
      buttons.set(4, fourthButton);
    }
    
    // The side gun goes in slot 5, and its action calls fireSideGun.
    if (GameWorld.getInstance().getPlayer().getSideGun() == null) {
      fifthButton.deactivate();
      buttons.get(5).deactivate();
    } else {
      fifthButton = new CountBadge(1700, 400, 125, 125, "images/buttons/blank-button.png", "images/buttons/blank-button-pressed.png") {
        @Override
        public void update() {
          GameWorld.getInstance().getPlayer().fireSideGun();
        }
      };
      GameSprite icon_e = GameWorld.getInstance().getPlayer().getSideGun().copyIcon();
      
      icon_e.fitWithin(75).centerAt(125, 125);
      fifthButton.addChild(icon_e);
      buttons.set(5, fifthButton);
    }
  }

  // Dims buttons whose action is not currently available
  public void updateButtonAlpha() {
    // Throttle readiness comes from the player. The button shows half alpha while not ready and
    // full alpha otherwise. The main-gun button is never dimmed here.
    if (!GameWorld.getInstance().getPlayer().isThrottleReady()) {
      throttleButton.setAlpha(0.5f);
    } else {
      throttleButton.setAlpha(1);
    }

    // Empty slots are skipped, so a deactivated badge keeps whatever alpha it last had.
    if (GameWorld.getInstance().getPlayer().getFrontGun() != null) {
      if (!GameWorld.getInstance().getPlayer().getFrontGun().isReady()) {
        secondButton.setAlpha(0.5f);
      } else {
        secondButton.setAlpha(1);
      }
    }

    if (GameWorld.getInstance().getPlayer().getRearGun() != null) {
      if (!GameWorld.getInstance().getPlayer().getRearGun().isReady()) {
        thirdButton.setAlpha(0.5f);
      } else {
        thirdButton.setAlpha(1);
      }
    }

    if (GameWorld.getInstance().getPlayer().getBombBay() != null) {
      if (!GameWorld.getInstance().getPlayer().getBombBay().isReady()) {
        fourthButton.setAlpha(0.5f);
      } else {
        fourthButton.setAlpha(1);
      }
    }

    if (GameWorld.getInstance().getPlayer().getSideGun() != null) {
      if (!GameWorld.getInstance().getPlayer().getSideGun().isReady()) {
        fifthButton.setAlpha(0.5f);
      } else {
        fifthButton.setAlpha(1);
      }
    }
  }

}
